/*
 * Describes one amount field (label, preset amounts, default amount, currency) and converts it to
 * and from a byte record for RecordStoreCache. getData and onData must keep the same field order:
 * label, amount list as JSON array text, default amount as an int, then currency. The amount list
 * travels as text through encodeAmountList and decodeAmountList.
 */
package belrinex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public final class AmountInput implements RecordBean {
    public String label;
    public Vector amountList;
    public int defAmount;
    public String currency;
    private Logger log = Logger.create("AmountInput");

    /**
     * Each Integer element goes into a JsonArray whose text is returned; a null list becomes an
     * empty string so writeUTF still gets a value.
     */
    private String encodeAmountList() {
        if (this.amountList != null) {
            JsonArray array = new JsonArray();

            for(int i = 0; i < this.amountList.size(); ++i) {
                array.add((Integer)this.amountList.elementAt(i));
            }

            return array.toString();
        } else {
            return "";
        }
    }

    /**
     * Always returns a Vector; if parsing or an Integer cast fails, the error is logged and the
     * elements added before it are returned.
     */
    private Vector decodeAmountList(String source) {
        Vector result = new Vector();

        try {
            JsonArray array = new JsonArray(source);

            for(int i = 0; i < array.elements.size(); ++i) {
                result.addElement((Integer)array.get(i));
            }
        } catch (Throwable e) {
            this.log.log(0, "method=decValLstJsonStr`state=failed`dataStr=" + source, e);
        }

        return result;
    }

    @Override
    public final RecordBean getNext() {
        AmountInput copy = new AmountInput();
        copy.label = this.label;
        copy.amountList = this.amountList;
        copy.defAmount = this.defAmount;
        copy.currency = this.currency;
        return copy;
    }

    /**
     * Reads in the exact order getData wrote; a read error is logged and swallowed, and fields
     * read before it keep their new values.
     */
    @Override
    public final void onData(byte[] metadata) {
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(metadata);
            DataInputStream dataIn = new DataInputStream(byteIn);
            this.label = dataIn.readUTF();
            this.amountList = this.decodeAmountList(dataIn.readUTF());
            this.defAmount = dataIn.readInt();
            this.currency = dataIn.readUTF();
            dataIn.close();
            byteIn.close();
        } catch (Throwable e) {
            this.log.log(0, "state=decode failed", e);
        }

    }

    @Override
    public final byte[] getData() {
        byte[] result = null;

        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(byteOut);
            dataOut.writeUTF(this.label);
            dataOut.writeUTF(this.encodeAmountList());
            dataOut.writeInt(this.defAmount);
            dataOut.writeUTF(this.currency);
            result = byteOut.toByteArray();
            dataOut.close();
            byteOut.close();
        } catch (Throwable e) {
            this.log.log(0, "state=encode failed`label=" + this.label + "`defVal=" + this.defAmount + "`currency=" + this.currency, e);
        }

        return result;
    }

    @Override
    public final String toString() {
        return (new StringBuffer()).append("{").append("label:").append(this.label == null ? "null" : this.label)
                .append(",").append("amountList:").append(this.encodeAmountList()).append(",").append("defAmount:")
                .append(this.defAmount).append(",").append("currency:")
                .append(this.currency == null ? "null" : this.currency).append("}").toString();
    }
}
