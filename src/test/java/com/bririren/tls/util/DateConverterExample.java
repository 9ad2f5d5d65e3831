/*
 * Example: converts each argument, given as yyyy-mm-dd hh:mm:ss[.f], to the server date and
 * prints one line per argument.
 */
package com.bririren.tls.util;

import java.sql.Timestamp;

public class DateConverterExample {

    public static void main(String[] args) {
        DateConverter converter = new DateConverter();
        for (String arg : args) {
            Timestamp local = Timestamp.valueOf(arg);
            System.out.println(local + " -> " + converter.toServerDate(local));
        }
    }

}
