/*
 * Holds a single joke's text in the public Value field.
 */
package com.welrelor.apps.jokes.es.dto;

public class Joke {

    public String Value;

}
