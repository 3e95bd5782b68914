/*
 * Builds a request signature by hashing nonce, body text and timestamp together, giving 32
 * lowercase hex characters.
 */
package com.app.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：nonce、请求体文本和时间戳拼接后的 MD5（小写十六进制）。服务端用同样的三项重算比对。
 */
public class SignUtil {
    public static String getCodeSign(String nonce, String content, long timestamp) {
        try {
            // The order matters: with nonce "a", content "{}" and timestamp 123 the hashed text is
            // "a{}123". The timestamp is appended in decimal, and the whole text is encoded as
            // UTF-8.
            byte[] digest = MessageDigest.getInstance("MD5").digest((nonce + content + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two characters, and a negative byte prints as its
                // unsigned value, so 16 bytes always give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this branch turns a checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
