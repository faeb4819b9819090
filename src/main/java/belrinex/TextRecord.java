/*
 * Stores one string as a record for RecordStoreCache, written with writeUTF and read back with
 * readUTF.
 */
package belrinex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class TextRecord implements RecordBean {
    public String text;
    private Logger log = new Logger("SdkCore");

    @Override
    public final RecordBean getNext() {
        TextRecord copy = new TextRecord();
        copy.text = this.text;
        return copy;
    }

    @Override
    public final void onData(byte[] metadata) {
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(metadata);
            DataInputStream dataIn = new DataInputStream(byteIn);
            this.text = dataIn.readUTF();
            dataIn.close();
            byteIn.close();
        } catch (Throwable e) {
            this.log.log(0, "method=decode", e);
        }

    }

    @Override
    public final byte[] getData() {
        byte[] result = null;

        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(byteOut);
            dataOut.writeUTF(this.text);
            result = byteOut.toByteArray();
            dataOut.close();
            byteOut.close();
        } catch (Throwable e) {
            this.log.log(0, "method=encode", e);
        }

        return result;
    }
}
