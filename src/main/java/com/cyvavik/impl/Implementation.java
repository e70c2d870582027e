/*
 * Demo that prints a Person three times: as built, after Encoder.encodeAsObject, and after
 * Decoder.decodeFomObject.
 */
package com.cyvavik.impl;

import com.elvabex.encodeing.Decoder;
import com.elvabex.encodeing.Encoder;

public class Implementation {

    public static void main(String[] args) {
        Person testPerson = new Person("Jane", "jane.doe@mail.example", "129", "Ho", "5");
        System.out.println(testPerson);

        Encoder enc = new Encoder();
        // The result is cast back to Person, so the encoder must return that type.
        testPerson = (Person) enc.encodeAsObject(testPerson);
        System.out.println(testPerson);

        Decoder dec = new Decoder();
        testPerson = (Person) dec.decodeFomObject(testPerson);
        System.out.println(testPerson);
    }
}
