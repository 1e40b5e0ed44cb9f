/*
 * Keeps a socket to the push server for as long as the service runs. onStartCommand starts a
 * single connection thread, which opens the socket, records and sends a login packet, then reads
 * packets in a loop. A login answer replaces main.tsid; a push answer becomes a notification and
 * is acknowledged with an empty-bodied packet carrying the same random id. Every outgoing packet
 * is built by send with a 45-byte header: 1 byte hand, a version short of 1, the command, the
 * random id, 32 hex characters of the body's MD5, a 4-byte time in seconds and a 2-byte body
 * length. onDestroy closes the socket, which makes the blocked read throw and end the loop.
 */
package cn.ralrotra.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Random;
import java.util.Vector;

import cn.ralrotra.client2103969.AlarmAlert;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;
import unnamed.AppUtils;
import unnamed.PushBody;
import unnamed.PushMessage;
import unnamed.PushRecord;

/**
 * Background notification over a socket: while it runs, a thread stays connected to the push server
 * (the setting push_server, host:port), logs in with the device's token (main.tsid, which the
 * server's answer sets) and turns each pushed message into a notification that opens AlarmAlert,
 * answering it. The packets it sent wait in messageQueue until the server answers them (PushMessage).
 * Protocol: stubs/server/stubserver/PushServer.java.
 */
public class TuisongService extends Service {
	/**
	 * Static and shared by every instance; a Vector's methods are synchronized, so the connection
	 * thread and other threads can use it at the same time.
	 */
	public static Vector messageQueue = new Vector();

	private final Random random = new Random();
	private Socket socket;
	private Thread connection;
	private DataOutputStream out;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The thread is created once; later start commands find it set and start no other.
		if (connection == null) {
			connection = new Thread(new Runnable() {
				public void run() {
					connect();
				}
			});
			connection.start();
		}
		// START_STICKY asks the system to start the service again after it has been killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (socket != null) {
				// Closing the socket makes the connection thread's readFully throw, so its loop
				// ends in the catch.
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void connect() {
		try {
			// The setting is split at ':' into host and port; a value without ':' makes address[1]
			// throw, and the catch ends the thread.
			String[] address = getString(R.string.push_server).split(":");
			socket = new Socket(address[0], Integer.parseInt(address[1]));
			out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// nextInt(Short.MAX_VALUE) gives 0 to 32766, so the cast to short never makes the id
			// negative.
			short loginId = (short) random.nextInt(Short.MAX_VALUE);
			// The record is queued before the login is sent, so it is already there when the
			// answer arrives.
			messageQueue.add(new PushRecord(loginId));
			send(2, PushBody.CMD_LOGIN, loginId, main.tsid.getBytes("UTF-8"));
			while (true) {
				// the 45-byte header ends with the body's length
				byte[] header = new byte[45];
				in.readFully(header);
				// Bytes 43 and 44 are the big-endian body length that send writes last in the
				// header. Cast to short, a length above 32767 becomes negative and is clamped to
				// 0; for example, bytes 0x01 0x2c give 300, and 0x80 0x00 give 0.
				int length = Math.max(0, (short) (((header[43] & 0xff) << 8) | (header[44] & 0xff)));
				byte[] packet = new byte[45 + length];
				System.arraycopy(header, 0, packet, 0, 45);
				in.readFully(packet, 45, length);
				PushMessage message = new PushMessage();
				message.parse(packet);
				// A packet with no body, or with another command, is read and dropped.
				if (message.body != null && message.body.cmdId == PushBody.CMD_LOGIN) {
					main.tsid = message.body.token;
				} else if (message.body != null && message.body.cmdId == PushBody.CMD_PUSH) {
					notify(message);
					// The acknowledgement uses hand 3 and an empty body, echoing the message's
					// random id.
					send(3, PushBody.CMD_PUSH, message.randomId, new byte[0]);
				}
			}
		} catch (Exception e) {
			AppUtils.log("TuisongService", "connection closed: " + e);
		}
	}

	/**
	 * Synchronized so that two packets written at once cannot interleave their bytes on out.
	 */
	private synchronized void send(int hand, short cmdId, short randomId, byte[] body) throws Exception {
		StringBuilder md5 = new StringBuilder();
		// The digest is written as lowercase hex, two characters per byte, which makes 32 ASCII
		// bytes for MD5's 16.
		for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
			md5.append(String.format("%02x", b));
		}
		ByteArrayOutputStream packet = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(packet);
		data.writeByte(hand);
		data.writeShort(1);
		data.writeShort(cmdId);
		data.writeShort(randomId);
		data.write(md5.toString().getBytes("US-ASCII"));
		// Seconds since the epoch, truncated to an int.
		data.writeInt((int) (System.currentTimeMillis() / 1000));
		data.writeShort(body.length);
		data.write(body);
		out.write(packet.toByteArray());
		out.flush();
	}

	/** The pushed message as a notification that opens AlarmAlert, as NewContentCheckThread's does. */
	private void notify(PushMessage message) {
		Intent intent = new Intent(this, AlarmAlert.class);
		Bundle bundle = new Bundle();
		bundle.putString("NewContent", message.body.content);
		bundle.putInt("ZhuiType", message.body.zhuiType);
		bundle.putInt("ZhuiID", message.body.zhuiId);
		intent.putExtras(bundle);
		// The random id is the request code, so each message gets its own PendingIntent with its
		// own extras instead of updating an earlier one.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, message.randomId, intent, PendingIntent.FLAG_IMMUTABLE);
		// The notification id is also the random id, so a later message with the same id replaces
		// the earlier notification.
		Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.dialog_icon)
				.setTicker(getString(R.string.new_content)).setContentTitle(getString(R.string.app_name))
				.setContentText(message.body.content).setContentIntent(pendingIntent).setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_SOUND).build();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(message.randomId, notification);
	}
}
