/*
 * Empty public final class whose only member is a no-argument constructor.
 */
package com.elnenia.poem;

public final class R$dimen {
    public R$dimen() {
    }
}
