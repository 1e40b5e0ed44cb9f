package unnamed;

/** A packet the push service sent and the server has not answered yet (TuisongService.messageQueue). */
public final class PushRecord {
	public short randomId;

	/**
	 * Only the packet's randomId is kept; nothing else of the packet is stored.
	 */
	public PushRecord(short randomId) {
		this.randomId = randomId;
	}
}
