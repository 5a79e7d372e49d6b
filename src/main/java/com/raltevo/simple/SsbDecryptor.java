/*
 * Decrypts a container stream into outputStream. It checks a leading SSBG magic, reads
 * length-prefixed fields, RSA-decrypts an embedded AES key, then streams the AES/CFB payload,
 * gunzipped if flagged, to the output. Every read goes through one CountingCrcInputStream, and
 * after the payload its CRC and counted length are compared with stored values, followed by an
 * SSED magic. The stream fields live on the instance and are replaced on each call. It returns
 * false only when the RSA cipher cannot be set up from key; format errors throw RuntimeException.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SsbDecryptor {
    public InputStream input = null;
    public CountingCrcInputStream checkedInput = null;
    public BoundedInputStream limitedInput = null;
    public CipherInputStream cipherStream = null;
    public InputStream headerInput = null;
    public InputStream payloadStream = null;

    public boolean decrypt(InputStream inputStream, long inputSize, OutputStream outputStream,
                           Key key) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher rsaCipher = null;
        try {
            rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception e) {
            rsaCipher = null;
        }

        // A key the RSA cipher rejects gives false instead of an exception; every later failure
        // propagates to the caller.
        if (rsaCipher == null) {
            return false;
        }

        Cipher aesCipher = Cipher.getInstance("AES/CFB/NoPadding");

        byte[] buffer = new byte[65536];

        input = inputStream;
        checkedInput = new CountingCrcInputStream(input);
        headerInput = checkedInput;

        //读取文件头
        String magic = DataReader.readString(checkedInput, 4);
        SectionChecker.checkSection(checkedInput);
        if (!magic.equals("SSBG")) {
            throw new RuntimeException("bad magic: " + magic);
        }

        //跳过未使用的字段
        byte[] ssvBytes = new byte[DataReader.readInt(checkedInput)];
        checkedInput.read(ssvBytes);
        SectionChecker.checkSection(checkedInput);

        //加密的AES key
        byte[] keyBytes = new byte[DataReader.readInt(checkedInput)];
        checkedInput.read(keyBytes);
        SectionChecker.checkSection(checkedInput);

        //是否使用gzip压缩
        boolean useGzip = DataReader.readInt(checkedInput) == 1;
        SectionChecker.checkSection(checkedInput);

        //Header长度
        int headerLen = DataReader.readInt(headerInput);

        byte[] aesKeyBytes = rsaCipher.doFinal(keyBytes);

        SecretKeySpec aesKey = new SecretKeySpec(aesKeyBytes, "AES");

        //初始化AES，用RSA解密得出来的key并取前16位sha1作为IV
        byte[] ivBytes = null;
        if (aesKeyBytes != null && aesKeyBytes.length != 0) {
            byte[] sha1Prefix = new byte[16];
            try {
                MessageDigest crypt = MessageDigest.getInstance("SHA1");
                crypt.reset();
                crypt.update(aesKeyBytes);
                byte[] sha1 = crypt.digest();
                for (int i = 0; i < 16; i++)
                    sha1Prefix[i] = sha1[i];
                ivBytes = sha1Prefix;
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        aesCipher.init(Cipher.DECRYPT_MODE,
                aesKey, new IvParameterSpec(ivBytes));

        // The cipher sees inputSize minus headerLen minus 16 bytes; for example, an inputSize of
        // 1000 and a headerLen of 100 give 884. This keeps the final 16 bytes out of the cipher.
        limitedInput = new BoundedInputStream(checkedInput, inputSize - 16 - headerLen);
        cipherStream = new CipherInputStream(limitedInput, aesCipher);
        if (useGzip) {
            payloadStream = new GZIPInputStream(cipherStream, 8192);
        } else {
            payloadStream = cipherStream;
        }

        try {
            int n;
            // Copies until a read returns 0 or -1.
            do {
                n = payloadStream.read(buffer);
                if (n > 0) {
                    outputStream.write(buffer, 0, n);
                }
            } while (n > 0);
        } finally {
            // Both streams are closed even if a read fails. outputStream is closed here, so the
            // caller cannot write to it afterwards.
            outputStream.close();
            payloadStream.close();
        }

        // The CRC is taken before the fields below are read, so it covers only what passed through
        // checkedInput up to the end of the payload.
        long crc = checkedInput.crc.getValue();
        int fileCRC;
        long fileSize;

        {
            long checkedLength = checkedInput.checkedLength;
            SectionChecker.checkSection(checkedInput);

            fileCRC = DataReader.readInt(checkedInput);
            // Only the low 32 bits of the long CRC are compared with the stored int.
            if (((int) crc) != fileCRC) {
                throw new RuntimeException("bad crc: " +
                        "real=" + Long.toHexString(crc) +
                        ", expect=" + Long.toHexString(fileCRC));
            }

            fileSize = DataReader.readInt(checkedInput);
            // The stored size must equal the counted length plus 16, for example 884 counted
            // requires 900 stored.
            if (checkedLength + 16 != fileSize) {
                throw new RuntimeException("bad fileSize: " +
                        "real=" + checkedLength +
                        ", expect=" + fileSize);
            }
        }

        magic = DataReader.readString(checkedInput, 4);
        if (!magic.equals("SSED")) {
            throw new RuntimeException("bad magic: SSED");
        }

        return true;
    }
}
