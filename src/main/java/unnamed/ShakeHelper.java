package unnamed;

import cn.ralrotra.client2103969.view.CShakeView;

/**
 * Plays the shake handler held by the given CShakeView each time shake is called.
 */
public class ShakeHelper {
	
	public final CShakeView shakeView;

	public ShakeHelper(CShakeView view){
		this.shakeView = view;
	}
	
	public void shake(){
		CShakeView.getShakeHandler(this.shakeView).play();
	}
}
