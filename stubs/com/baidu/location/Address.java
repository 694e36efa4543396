/*
 * Stands in for Baidu location SDK's address (com.baidu.location.Address), which no registry serves: the address
 * in one line.
 */
package com.baidu.location;

public class Address {
    public final String address;

    public Address(String address) {
        this.address = address;
    }
}
