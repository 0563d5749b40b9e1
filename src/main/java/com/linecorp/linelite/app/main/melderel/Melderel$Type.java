package com.linecorp.linelite.app.main.melderel;

/**
 * Define the types of melderel.
 */
public enum Melderel$Type {
    /**
     * Constructor choice sets the type; MELDEREL_OLD carries no package.
     */
    MELDEREL_OLD, MELDEREL
}
