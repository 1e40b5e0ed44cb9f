/*
 * A Binder subclass whose constructor takes a CheckNewService but stores nothing.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2103969.CheckNewService;

public final class ServiceBinder extends Binder
{

    public ServiceBinder(CheckNewService checknewservice)
    {
        super();
    }
}
