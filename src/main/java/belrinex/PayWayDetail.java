/*
 * Describes one payment way: two int ids, header and footer tips, an update time and three nested
 * input descriptions, one AmountInput and two InputConstraint objects for account and password.
 * getData writes the scalar fields, then each nested object's own getData bytes behind an int
 * length; onData reads the same sequence and hands each slice to a fresh nested object's onData.
 * The two methods must stay in step, since the record carries no field names.
 */
package belrinex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class PayWayDetail implements RecordBean {
    public int wayId;
    public int ptCode;
    public String headTip;
    public String footTip;
    public AmountInput amountInput;
    public InputConstraint accountInput;
    public InputConstraint pwdInput;
    public String updateTime;
    private Logger log = null;

    public PayWayDetail() {
        this.log = Logger.create("PayWayDetail");
    }

    @Override
    public final RecordBean getNext() {
        PayWayDetail copy = new PayWayDetail();
        copy.wayId = this.wayId;
        copy.ptCode = this.ptCode;
        copy.headTip = this.headTip;
        copy.footTip = this.footTip;
        copy.updateTime = this.updateTime;
        copy.amountInput = this.amountInput;
        copy.accountInput = this.accountInput;
        copy.pwdInput = this.pwdInput;
        copy.updateTime = this.updateTime;
        return copy;
    }

    @Override
    public final void onData(byte[] metadata) {
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(metadata);
            DataInputStream dataIn = new DataInputStream(byteIn);
            this.wayId = dataIn.readInt();
            this.ptCode = dataIn.readInt();
            this.headTip = dataIn.readUTF();
            this.footTip = dataIn.readUTF();
            this.updateTime = dataIn.readUTF();
            this.amountInput = new AmountInput();
            // Each nested block is its length as an int followed by that many bytes, as written by
            // getData.
            byte[] amountBytes = new byte[dataIn.readInt()];
            dataIn.read(amountBytes);
            this.amountInput.onData(amountBytes);
            this.accountInput = new InputConstraint();
            byte[] accountBytes = new byte[dataIn.readInt()];
            dataIn.read(accountBytes);
            this.accountInput.onData(accountBytes);
            this.pwdInput = new InputConstraint();
            byte[] pwdBytes = new byte[dataIn.readInt()];
            dataIn.read(pwdBytes);
            this.pwdInput.onData(pwdBytes);
            dataIn.close();
            byteIn.close();
        } catch (Throwable e) {
            this.log.log(0, "method=decode`state=failed", e);
        }

    }

    @Override
    public final byte[] getData() {
        byte[] result = null;

        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(byteOut);
            dataOut.writeInt(this.wayId);
            dataOut.writeInt(this.ptCode);
            dataOut.writeUTF(this.headTip);
            dataOut.writeUTF(this.footTip);
            dataOut.writeUTF(this.updateTime);
            byte[] data = this.amountInput.getData();
            // The length prefix lets onData cut the nested record out of the outer stream.
            dataOut.writeInt(data.length);
            dataOut.write(data);
            data = this.accountInput.getData();
            dataOut.writeInt(data.length);
            dataOut.write(data);
            data = this.pwdInput.getData();
            dataOut.writeInt(data.length);
            dataOut.write(data);
            result = byteOut.toByteArray();
            dataOut.close();
            byteOut.close();
        } catch (Throwable e) {
            this.log.log(0, "method=encode`state=failed", e);
        }

        return result;
    }

    @Override
    public final String toString() {
        return (new StringBuffer()).append("{").append("wayId:").append(this.wayId).append(",").append("ptCode:")
                .append(this.ptCode).append(",").append("headTip:")
                .append(this.headTip == null ? "null" : this.headTip).append(",").append("footTip:")
                .append(this.footTip == null ? "null" : this.footTip).append(",").append("amountInput:")
                .append(this.amountInput == null ? "null" : this.amountInput.toString()).append(",")
                .append("accountInput:")
                .append(this.accountInput == null ? "null" : this.accountInput.toString()).append(",")
                .append("pwdInput:").append(this.pwdInput == null ? "null" : this.pwdInput.toString())
                .append(",").append("updateTime:")
                .append(this.updateTime == null ? "null" : this.updateTime).append("}").toString();
    }
}
