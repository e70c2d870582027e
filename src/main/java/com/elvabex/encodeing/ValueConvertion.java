/*
 * Static helpers for reflective field encryption: isMarked checks an object's class for either
 * marker annotation, getValue reads a primitive or String field as text, isString picks out
 * character-typed fields, and crypt runs a cipher over a string. Encryption yields tagged Base64
 * text that the decrypt branch expects back unchanged. Every crypt call shares the one static key.
 */
package com.elvabex.encodeing;

import com.cyvavik.annotations.EncryptedRequest;
import com.cyvavik.annotations.EncryptedResponse;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ValueConvertion {
    
    /**
     * Prefix added to each encrypted value; its 11 characters are cut off before Base64 decoding.
     */
    public static final String ENCRYPTED_TAG = "-encrypted-";

    /**
     * Key bytes are the UTF-8 encoding of the field-encryption.key system property, read once at
     * class load; their length must be a valid AES key size or cipher.init throws.
     */
    private static final SecretKeySpec KEY = new SecretKeySpec(System.getProperty("field-encryption.key", "field-encryption").getBytes(StandardCharsets.UTF_8), "AES");

    public static boolean isMarked(Object object) {
        return object.getClass().isAnnotationPresent(EncryptedRequest.class)
                || object.getClass().isAnnotationPresent(EncryptedResponse.class);
    }

    /**
     * Returns null for null input; otherwise builds a new Cipher per call, and any mode other than
     * ENCRYPT_MODE takes the decrypt path.
     */
    public static String crypt(String algorithm, int mode, String value) throws GeneralSecurityException {
        if (value == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, KEY);
        if (mode == Cipher.ENCRYPT_MODE) {
            return ENCRYPTED_TAG + Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        }
        // Assumes the value starts with the tag: drops the first 11 characters, Base64-decodes,
        // decrypts and reads UTF-8; bad Base64 throws IllegalArgumentException, a wrong key or
        // padding a GeneralSecurityException.
        return new String(cipher.doFinal(Base64.getDecoder().decode(value.substring(ENCRYPTED_TAG.length()))), StandardCharsets.UTF_8);
    }

    /**
     * Dispatches on the field type's toString text, where primitives print as their keyword and
     * String as "class java.lang.String"; a null String yields null, and other types or reflection
     * failures yield "".
     */
    public static String getValue(Field field, Object instance) {
        try {
            String genericType = field.getGenericType()+"";
            if (genericType.equals("int")) {
                return "" + field.getInt(instance);
            } else if (genericType.equals("class java.lang.String")) {
                return (String) field.get(instance);
            } else if (genericType.equals("boolean")) {
                return "" + field.getBoolean(instance);
            } else if (genericType.equals("long")) {
                return "" + field.getLong(instance);
            } else if (genericType.equals("double")) {
                return "" + field.getDouble(instance);
            } else if (genericType.equals("char")) {
                return "" + field.getChar(instance);
            } else if (genericType.equals("float")) {
                return "" + field.getFloat(instance);
            } else if (genericType.equals("short")) {
                return "" + field.getShort(instance);
            }
        } catch (IllegalArgumentException ex) {
            // Argument and access failures are logged at SEVERE, then fall through to the ""
            // result.
            Logger.getLogger(Encoder.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Encoder.class.getName()).log(Level.SEVERE, null, ex);
        }
        return "";
    }

    /**
     * True only for String or char fields, the types whose getValue text is character data.
     */
    public static boolean isString(Field field, Object instance) {
        try {
            String genericType = field.getGenericType()+"";
            if (genericType.equals("class java.lang.String") || genericType.equals("char")) {
                return true;
            }
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(Encoder.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
