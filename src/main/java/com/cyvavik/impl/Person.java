/*
 * Holds a person's name and four address fields; the class is marked for encrypted requests and
 * responses, and Encoder and Decoder rewrite the four annotated fields in place while name stays
 * plain.
 */
package com.cyvavik.impl;

import com.cyvavik.annotations.Decrypt;
import com.cyvavik.annotations.Encrypt;
import com.cyvavik.annotations.EncryptedRequest;
import com.cyvavik.annotations.EncryptedResponse;

@EncryptedRequest
@EncryptedResponse
public class Person {

    private String name;
    @Encrypt
    @Decrypt
    private String email;
    @Encrypt
    @Decrypt
    private String houseNumber;
    @Encrypt
    @Decrypt
    private String city;
    @Encrypt
    @Decrypt
    private String floor;

    public Person(String name, String email, String houseNumber, String city, String floor) {
        this.name = name;
        this.email = email;
        this.houseNumber = houseNumber;
        this.city = city;
        this.floor = floor;
    }

    @Override
    public String toString() {
        // Tests compare these strings, so their expectations depend on this field order and
        // format.
        return "Person{name=" + name + ", email=" + email + ", houseNumber=" + houseNumber
                + ", city=" + city + ", floor=" + floor + "}";
    }
}
