/*
 * Plain mutable holder that pairs a name string with a value string, both public fields.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ActionView;

public final  class StringPair {
	public StringPair(ActionView actionView, String name, String value) {
		this.name = name;
		this.value = value;
	}
	public String name;
	public String value;
}
