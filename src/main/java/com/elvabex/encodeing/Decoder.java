/*
 * Decrypts, in place, each String field carrying @Decrypt on an object that passes the
 * ValueConvertion mark check, and returns the same object. Each such field must hold a tagged
 * value or null. A field that is untagged or fails to decrypt is logged and keeps its current
 * value, and the loop moves on to the next field.
 */
package com.elvabex.encodeing;

import com.cyvavik.annotations.Decrypt;
import com.cyvavik.exceptions.DecodeException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.crypto.Cipher;

public class Decoder {

    public Object decodeFomObject(Object object) {
        if (!ValueConvertion.isMarked(object)) {
            return object;
        }
        for (Field field : object.getClass().getDeclaredFields()) {
            Decrypt decrypt = field.getAnnotation(Decrypt.class);
            if (decrypt != null && ValueConvertion.isString(field, object)) {
                try {
                    field.setAccessible(true);
                    String value = ValueConvertion.getValue(field, object);
                    // Null goes on to crypt. An untagged value such as "plain" raises
                    // DecodeException, which is caught below before field.set runs.
                    if (value != null && !value.startsWith(ValueConvertion.ENCRYPTED_TAG)) {
                        throw new DecodeException(field.getName() + " is not encrypted");
                    }
                    field.set(object, ValueConvertion.crypt(decrypt.decryptType(), Cipher.DECRYPT_MODE, value));
                } catch (DecodeException | GeneralSecurityException | IllegalAccessException | IllegalArgumentException ex) {
                    Logger.getLogger(Decoder.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return object;
    }
}
