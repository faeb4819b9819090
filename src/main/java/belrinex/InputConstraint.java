/*
 * Describes one text input field (label, numeric flag, pattern text, list of widths) and turns it
 * into a byte record and back for RecordStoreCache. The record order is label, numeric flag,
 * pattern text, then the width list as JSON array text, and onData must read in that same order.
 */
package belrinex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public final class InputConstraint implements RecordBean {
    public String label;
    public boolean isNum;
    public String regxStr;
    public Vector widthList;
    private Logger log = Logger.create("InputConstraint");

    /**
     * A null list is written as an empty string; otherwise each Integer goes into a JsonArray
     * whose text is returned.
     */
    private String encodeWidthList() {
        if (this.widthList != null) {
            JsonArray array = new JsonArray();

            for(int i = 0; i < this.widthList.size(); ++i) {
                array.add((Integer)this.widthList.elementAt(i));
            }

            return array.toString();
        } else {
            return "";
        }
    }

    /**
     * Null or empty text leaves widthList as it was, which is null on a fresh object; if reading
     * elements fails midway, the new list keeps only the elements added before the error.
     */
    private void decodeWidthList(String source) {
        if (source != null && source.length() > 0) {
            try {
                JsonArray array = new JsonArray(source);
                this.widthList = new Vector();

                for(int i = 0; i < array.elements.size(); ++i) {
                    this.widthList.addElement(array.get(i));
                }
            } catch (Throwable e) {
                this.log.log(0, "method=decWidthLstJsonStr`state=failed", e);
            }
        }

    }

    @Override
    public final RecordBean getNext() {
        InputConstraint copy = new InputConstraint();
        copy.label = this.label;
        copy.isNum = this.isNum;
        copy.regxStr = this.regxStr;
        copy.widthList = this.widthList;
        return copy;
    }

    @Override
    public final void onData(byte[] metadata) {
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(metadata);
            DataInputStream dataIn = new DataInputStream(byteIn);
            this.label = dataIn.readUTF();
            this.isNum = dataIn.readBoolean();
            this.regxStr = dataIn.readUTF();
            this.decodeWidthList(dataIn.readUTF());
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
            dataOut.writeBoolean(this.isNum);
            dataOut.writeUTF(this.regxStr);
            dataOut.writeUTF(this.encodeWidthList());
            result = byteOut.toByteArray();
            dataOut.close();
            byteOut.close();
        } catch (Throwable e) {
            this.log.log(0, "method=encode`state=failed`label=" + this.label + "`isNum=" + this.isNum + "`regxStr=" + this.regxStr, e);
        }

        return result;
    }

    @Override
    public final String toString() {
        return (new StringBuffer()).append("{").append("label:").append(this.label == null ? "null" : this.label)
                .append(",").append("isNum:").append(this.isNum).append(",").append("regxStr:")
                .append(this.regxStr == null ? "null" : this.regxStr).append(",").append("widthLst:")
                .append(this.encodeWidthList()).append("}").toString();
    }
}
