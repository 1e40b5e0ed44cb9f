/*
 * Decodes a binary push packet into header fields and an optional PushBody. It then drops each
 * queued PushRecord in TuisongService.messageQueue whose randomId matches this message.
 * DataInputStream reads multi-byte fields big-endian. A packet too short for a field raises
 * EOFException, which is caught and printed, and the fields read so far stay set.
 */
package unnamed;

import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.push.TuisongService;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PushMessage
{
  public short version;
  short cmdId;
  public short randomId;
  public String md5;
  public int time;
  public PushBody body;
  private short length;
  private byte hand;

  public final void parse(byte[] data)
  {
    ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
    DataInputStream in = new DataInputStream(byteStream);
    try
    {
      AppUtils.log("TuisongService", "getMsgData");
      this.hand = in.readByte();
      AppUtils.log("TuisongService", "hand = " + this.hand);
      // Only lead bytes 2 and 3 carry a message. Any other value closes the streams and leaves the
      // header fields at their defaults.
      if ((this.hand == 2) || (this.hand == 3))
      {
        this.version = in.readShort();
        AppUtils.log("TuisongService", "vison = " + this.version);
        this.cmdId = in.readShort();
        AppUtils.log("TuisongService", "cmdID = " + this.cmdId);
        this.randomId = in.readShort();
        AppUtils.log("TuisongService", "randomID = " + this.randomId);
        // The header is 45 bytes before the body: 1 lead byte, three shorts, 32 digest bytes, an
        // int time and a short length.
        byte[] md5Bytes = new byte[32];
        for (int j = 0; j < md5Bytes.length; j++)
          md5Bytes[j] = in.readByte();
        if (MyApplication.instance.getString(R.string.debug_log).equals("1")) System.out.println();

        try
        {
          this.md5 = new String(md5Bytes, "US-ASCII");
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
        AppUtils.log("TuisongService", "MD5 = " + this.md5);
        this.time = in.readInt();
        AppUtils.log("TuisongService", "time = " + this.time);
        this.length = in.readShort();
        AppUtils.log("TuisongService", "length = " + this.length);
        // length is a signed short, so only values from 1 to 32767 produce a body. Zero or a
        // negative value leaves body null.
        if (this.length > 0) this.body = new PushBody(this, in, this.cmdId, this.length);
        // drop queued messages answered by this one
        for (int i = 0; i < TuisongService.messageQueue.size(); i++)
          if (this.randomId == ((PushRecord)TuisongService.messageQueue.elementAt(i)).randomId)
          {
            AppUtils.log("TuisongService", "removeMsg");
            TuisongService.messageQueue.remove(i);
            // Stepping i back re-checks the element that shifted into the removed slot, so
            // adjacent matches are also removed.
            i--;
          }
        AppUtils.log("TuisongService", "MSG size = " + TuisongService.messageQueue.size());
        AppUtils.log("TuisongService", "--------------华丽丽的分割线--------------");
      }
      else
      {
        in.close();
        byteStream.close();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
