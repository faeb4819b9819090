/*
 * Stored login entry (user name, remember flag, password, creation time, account type,
 * show-password flag) with conversion to and from a byte record for RecordStoreCache. The password
 * goes through PasswordCodec.encode before writing and PasswordCodec.decode after reading, and is
 * stored as an int length followed by those bytes.
 */
package belrinex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class LoginAccount implements RecordBean {
    public String name;
    public boolean rememberPassword;
    public String pwd;
    public long createTime;
    public int accountType;
    public boolean needShowPwd;
    private static Logger log = Logger.create("LoginHis");

    public LoginAccount() {
        this.accountType = 0;
        this.needShowPwd = false;
    }

    /**
     * This form turns rememberPassword on and keeps account type 0 and needShowPwd false.
     */
    public LoginAccount(String username, String password) {
        this.accountType = 0;
        this.needShowPwd = false;
        this.name = username;
        this.pwd = password;
        this.rememberPassword = true;
        this.accountType = 0;
    }

    public LoginAccount(String username, String password, boolean remember, int type, boolean showPwd) {
        this.accountType = 0;
        this.needShowPwd = false;
        this.name = username;
        this.pwd = password;
        this.rememberPassword = remember;
        this.accountType = type;
        this.needShowPwd = showPwd;
    }

    @Override
    public final RecordBean getNext() {
        LoginAccount copy = new LoginAccount();
        copy.name = this.name;
        copy.rememberPassword = this.rememberPassword;
        copy.pwd = this.pwd;
        copy.createTime = this.createTime;
        copy.accountType = this.accountType;
        copy.needShowPwd = this.needShowPwd;
        return copy;
    }

    @Override
    public final void onData(byte[] metadata) {
        try {
            // A null or empty array is ignored, leaving every field unchanged.
            if (metadata != null && metadata.length > 0) {
                ByteArrayInputStream byteIn = new ByteArrayInputStream(metadata);
                DataInputStream dataIn = new DataInputStream(byteIn);
                this.name = dataIn.readUTF();
                this.rememberPassword = dataIn.readBoolean();
                // The int written by getData gives the size of the encoded password; those bytes
                // are read into the array and then decoded.
                byte[] pwdBytes = new byte[dataIn.readInt()];
                dataIn.read(pwdBytes);
                this.pwd = PasswordCodec.decode(pwdBytes);
                this.createTime = dataIn.readLong();
                this.accountType = dataIn.readInt();
                this.needShowPwd = dataIn.readBoolean();
                dataIn.close();
                byteIn.close();
            }
        } catch (Throwable e) {
            log.log(0, "method=decode`state=decode failed", e);
        }
    }

    @Override
    public final byte[] getData() {
        byte[] result = null;

        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(byteOut);
            // Field order must match onData: name, remember flag, password length and bytes,
            // create time, account type, show flag.
            dataOut.writeUTF(this.name);
            dataOut.writeBoolean(this.rememberPassword);
            byte[] pwdBytes = PasswordCodec.encode(this.pwd);
            dataOut.writeInt(pwdBytes.length);
            dataOut.write(pwdBytes);
            dataOut.writeLong(this.createTime);
            dataOut.writeInt(this.accountType);
            dataOut.writeBoolean(this.needShowPwd);
            result = byteOut.toByteArray();
            dataOut.close();
            byteOut.close();
        } catch (Throwable e) {
            // The log message masks the password.
            log.log(0, "state=encode failed`name=" + this.name + "`pwd=***" + "`rememberPassword=" + this.rememberPassword, e);
        }

        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        LoginAccount other = (LoginAccount)obj;
        return other.name.equals(this.name) && other.pwd.equals(this.pwd) && other.rememberPassword == this.rememberPassword;
    }

    @Override
    public final String toString() {
        return "name=" + StringUtil.nullToEmpty(this.name) + ";pwd=" + StringUtil.nullToEmpty(this.pwd) + ";accountType=" + this.accountType + ";rememberPassword=" + this.rememberPassword + ";needShowPwd=" + this.needShowPwd + ";createTime=" + this.createTime;
    }
}
