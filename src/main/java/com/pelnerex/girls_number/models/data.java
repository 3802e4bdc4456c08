/*
 * Holds one profile card, with all six values set once in the constructor and afterwards only read
 * through getters. No setters exist, so a card never changes after it is built. Age is kept as a
 * String, not a number.
 */
package com.pelnerex.girls_number.models;

/**
 * One profile card.
 */
public class data {
    private String name;
    private String number;
    private String city;
    private int img_id;
    private String age;
    private String hobby;

    /**
     * Values are stored exactly as given, with no null, empty or range check.
     */
    public data(String name, String number, String city, int img_id, String age, String hobby) {
        this.name = name;
        this.number = number;
        this.city = city;
        this.img_id = img_id;
        this.age = age;
        this.hobby = hobby;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getCity() {
        return city;
    }

    public int getImg_id() {
        return img_id;
    }

    public String getAge() {
        return age;
    }

    public String getHobby() {
        return hobby;
    }
}
