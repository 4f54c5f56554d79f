package com.bradaza.frases;

/**
 * Named only as a field type in CategoriasFragment; it carries no state or behaviour.
 */
public class ActionItem {
}
