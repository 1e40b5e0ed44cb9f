// The stand-in for the app's push server: a small socket server on 127.0.0.1 that pushes the data's messages.
/*
 * The push protocol (shared by cn.ralrotra.push.TuisongService, unnamed.PushMessage and PushBody).
 * A packet, big-endian: hand byte (2 a request, 3 the answer to one), version short (1), cmd short,
 * randomId short, 32 ASCII bytes (the hex MD5 of the body), int time (seconds), short length, then
 * length bytes of body. An answer carries the randomId of the packet it answers.
 * - cmd 1, login (client -> server): body the client's token (UTF-8, may be empty). The answer
 *   (hand 3, cmd 1) holds the token the client is known by: the one it sent, or a new one.
 * - cmd 2, push (server -> client): randomId the message's id; body short zhuiType, int zhuiId, then
 *   the text (UTF-8). Right after a login the server sends every <push id zhuiType zhuiId content/>
 *   record of the data that this token has not answered; the client's answer (hand 3, cmd 2, no
 *   body) marks it delivered.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class PushServer {
	private final ServerSocket serverSocket;
	private final Element data;
	private final List<Socket> clients = new ArrayList<Socket>();
	/** The answered messages: token + "/" + message id. */
	private final List<String> delivered = new ArrayList<String>();
	private int tokensGiven;

	private PushServer(int port) throws Exception {
		data = StubServer.loadData();
		serverSocket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(this::accept, "push-server");
		accept.setDaemon(true);
		accept.start();
	}

	public static PushServer start(int port) {
		try {
			return new PushServer(port);
		} catch (Exception e) {
			throw new IllegalStateException("push server failed to start: " + e, e);
		}
	}

	public void stop() {
		try {
			serverSocket.close();
			synchronized (clients) {
				for (Socket s : clients) {
					s.close();
				}
			}
		} catch (IOException e) {
			// closing anyway
		}
	}

	/** The messages answered so far, as token/id. */
	public synchronized List<String> delivered() {
		return new ArrayList<String>(delivered);
	}

	private void accept() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				synchronized (clients) {
					clients.add(socket);
				}
				Thread t = new Thread(() -> serve(socket), "push-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		String token = null;
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			while (true) {
				byte hand = in.readByte();
				in.readShort();
				short cmd = in.readShort();
				short randomId = in.readShort();
				in.readFully(new byte[32]);
				in.readInt();
				byte[] body = new byte[Math.max(0, in.readShort())];
				in.readFully(body);
				if (hand == 2 && cmd == 1) {
					token = new String(body, StandardCharsets.UTF_8);
					synchronized (this) {
						if (token.isEmpty()) {
							token = "push-" + (++tokensGiven);
						}
					}
					write(out, 3, 1, randomId, token.getBytes(StandardCharsets.UTF_8));
					for (Element push : StubServer.children(data, "push")) {
						synchronized (this) {
							if (delivered.contains(token + "/" + push.getAttribute("id"))) {
								continue;
							}
						}
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream d = new DataOutputStream(b);
						d.writeShort(Integer.parseInt(push.getAttribute("zhuiType")));
						d.writeInt(Integer.parseInt(push.getAttribute("zhuiId")));
						d.write(push.getAttribute("content").getBytes(StandardCharsets.UTF_8));
						write(out, 2, 2, Short.parseShort(push.getAttribute("id")), b.toByteArray());
					}
				} else if (hand == 3 && cmd == 2 && token != null) {
					synchronized (this) {
						delivered.add(token + "/" + randomId);
					}
				}
			}
		} catch (Exception e) {
			// the client went away
		}
	}

	private static void write(DataOutputStream out, int hand, int cmd, short randomId, byte[] body) throws Exception {
		StringBuilder md5 = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(body)) {
			md5.append(String.format("%02x", x));
		}
		out.writeByte(hand);
		out.writeShort(1);
		out.writeShort(cmd);
		out.writeShort(randomId);
		out.write(md5.toString().getBytes(StandardCharsets.US_ASCII));
		out.writeInt((int) (System.currentTimeMillis() / 1000));
		out.writeShort(body.length);
		out.write(body);
		out.flush();
	}
}
