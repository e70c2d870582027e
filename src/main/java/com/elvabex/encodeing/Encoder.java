/*
 * Encrypts, in place, each String field annotated @Encrypt on a marked object, using that field's
 * encryptType, and returns the same object; an unmarked object comes back untouched.
 */
package com.elvabex.encodeing;

import com.cyvavik.annotations.Encrypt;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public class Encoder {

    public Object encodeAsObject(Object object) {
        if (!ValueConvertion.isMarked(object)) {
            return object;
        }
        for (Field field : object.getClass().getDeclaredFields()) {
            Encrypt encrypt = field.getAnnotation(Encrypt.class);
            if (encrypt != null && ValueConvertion.isString(field, object)) {
                try {
                    field.setAccessible(true);
                    field.set(object, ValueConvertion.crypt(encrypt.encryptType(), Cipher.ENCRYPT_MODE, ValueConvertion.getValue(field, object)));
                } catch (GeneralSecurityException | IllegalAccessException | IllegalArgumentException ex) {
                    // Unlike Decoder, any failure here aborts the whole call, so fields handled
                    // earlier in the loop may already be encrypted when this is thrown.
                    throw new IllegalStateException(ex);
                }
            }
        }
        return object;
    }
}
