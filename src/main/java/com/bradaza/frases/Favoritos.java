/*
 * Declares an empty class with no fields or methods.
 */
package com.bradaza.frases;

public class Favoritos {
}
