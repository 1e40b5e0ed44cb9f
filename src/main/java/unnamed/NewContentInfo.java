package unnamed;

import java.io.Serializable;

/**
 * What a new-content notification carries to the app it opens (the extras SCID, SoftID, NewLastID,
 * NewContent, ZhuiType, ZhuiID): zhuiType 1 opens the action with actionId zhuiId, 2 the home
 * category with id zhuiId.
 */
public class NewContentInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int scid;
	public int softId;
	/**
	 * Held as a long, while NewContentResponse keeps lastId as text.
	 */
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;

	/**
	 * Fields are set one by one, and until then they read as 0 and "".
	 */
	public NewContentInfo() {
	}

	@Override
	public String toString() {
		return "NewContentInfo[scid=" + scid + ", softId=" + softId + ", newLastId=" + newLastId + ", newContent=" + newContent
				+ ", zhuiType=" + zhuiType + ", zhuiId=" + zhuiId + "]";
	}
}
