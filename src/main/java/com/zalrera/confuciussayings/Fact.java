/*
 * Holds one saying read from the facts table: its row id, its text and a favorite flag that the
 * database code sets to 0 or 1, while any picture name passed in is dropped.
 */
package com.zalrera.confuciussayings;

public class Fact {
    private String fact;
    private int id;
    private int fav;
    Fact() {
        this.id = 0;
        this.fact = "";
        this.fav = 0;
    }
     void setId(final int id) {
        this.id = id;
    }

    void setPic(final String pic) {
        // The picture name is not kept.
    }

    void setFact(final String fact) {
        this.fact = fact;
    }
    void setFav(final Integer fav) {
        // The Integer is unboxed into the int field, so passing null throws a
        // NullPointerException.
        this.fav = fav;
    }

    int getId() {
        return this.id;
    }

    String getFact() {
        return this.fact;
    }
    Integer getFav() {
        return this.fav;
    }

}
