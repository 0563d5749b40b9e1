package com.linecorp.linelite.app.base;

import java.util.Vector;

/**
 * Three getters with no arguments that share the same element type.
 */
public interface ListProvider {

    Vector<androidx.core.d.a.a> getFirstList();

    Vector<androidx.core.d.a.a> getSecondList();

    Vector<androidx.core.d.a.a> getThirdList();
}
