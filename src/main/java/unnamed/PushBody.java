package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The body of a push packet: for cmd 1 (the
 * login's answer) the token the server knows the device by; for cmd 2 (a pushed message) zhuiType,
 * zhuiId and the text.
 */
public final class PushBody {
	public static final short CMD_LOGIN = 1;
	public static final short CMD_PUSH = 2;

	public short cmdId;
	public String token = "";
	public int zhuiType;
	public int zhuiId;
	public String content = "";

	public PushBody(PushMessage message, DataInputStream in, short cmdId, short length) throws IOException {
		this.cmdId = cmdId;
		byte[] bytes = new byte[length];
		// The whole body is read even for an unknown cmdId, which leaves the stream at the next
		// packet.
		in.readFully(bytes);
		DataInputStream body = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
		if (cmdId == CMD_LOGIN) {
			token = new String(bytes, "UTF-8");
		} else if (cmdId == CMD_PUSH) {
			zhuiType = body.readShort();
			zhuiId = body.readInt();
			// 6 is the 2-byte short plus the 4-byte int read above. For example, a length of 10
			// leaves 4 bytes of text.
			content = new String(bytes, 6, length - 6, "UTF-8");
		}
	}
}
