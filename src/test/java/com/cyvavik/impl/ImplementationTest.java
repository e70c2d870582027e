/*
 * Checks the Encoder and Decoder round trip on Person, which fields get encrypted, how each side
 * handles failures, and that an unmarked class passes through both unchanged.
 */
package com.cyvavik.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvavik.annotations.Decrypt;
import com.cyvavik.annotations.Encrypt;
import com.cyvavik.annotations.EncryptedRequest;
import com.elvabex.encodeing.Decoder;
import com.elvabex.encodeing.Encoder;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import org.junit.Test;

public class ImplementationTest {

    @EncryptedRequest
    static class Broken {
        /**
         * The test expects this encryptType to make the cipher step fail, which Encoder reports as
         * IllegalStateException.
         */
        @Encrypt(encryptType = "DES") String secret = "x";
    }

    static class Unmarked {
        @Encrypt @Decrypt String secret = "x";
    }

    @Test
    public void demoPrintsPersonEncryptedThenDecryptedBack() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        Implementation.main(null);
        System.setOut(out);
        String[] lines = buffer.toString().split("\\R");
        // Implementation.main is expected to print the person, then its encrypted form, then its
        // decrypted form, so the first and third lines match.
        assertEquals(lines[0], lines[2]);
        assertTrue(lines[1].contains("-encrypted-"));
    }

    @Test
    public void encoderEncryptsOnlyMarkedFields() {
        String text = new Encoder().encodeAsObject(new Person("Jane", null, "129", "Ho", "5")).toString();
        // Jane stays plain and the null email stays null, while houseNumber 129, city Ho and floor
        // 5 each become a tagged value with no comma in it.
        assertTrue(text, text.matches("Person\\{name=Jane, email=null(, \\w+=-encrypted-[^,]+){3}}"));
    }

    @Test(expected = IllegalStateException.class)
    public void encoderFailsOnCipherError() {
        new Encoder().encodeAsObject(new Broken());
    }

    @Test
    public void unmarkedClassComesBackUntouched() {
        Unmarked unmarked = (Unmarked) new Encoder().encodeAsObject(new Unmarked());
        assertEquals("x", unmarked.secret);
        unmarked.secret = "-eqhlldxzz-8UjBFYstA+lml7FM2KzQhV==";
        assertEquals(unmarked.secret, ((Unmarked) new Decoder().decodeFomObject(unmarked)).secret);
    }

    @Test
    public void decoderRestoresFieldsAndKeepsPlainText() throws Exception {
        Person person = (Person) new Encoder().encodeAsObject(new Person("Jane", "", "129", "Ho", null));
        Field city = Person.class.getDeclaredField("city");
        city.setAccessible(true);
        // City now holds untagged text, so Decoder logs a DecodeException for it and keeps
        // "plain", while the empty email and null floor come back unchanged.
        city.set(person, "plain");
        new Decoder().decodeFomObject(person);
        assertEquals(new Person("Jane", "", "129", "plain", null).toString(), person.toString());
    }
}
