package unnamed;

import java.io.Serializable;

/**
 * An option handed with an action that runs in the background (type 4) to ActionWorkerThread.
 * No caller makes one yet: performAction passes none.
 */
public class ActionOption implements Serializable {
	/**
	 * The class holds no state; only its type is carried.
	 */
	private static final long serialVersionUID = 1L;
}
