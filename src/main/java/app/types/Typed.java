/*
 * Lets an object report its KotlinType through one getter.
 */
package app.types;

import model.KotlinType;

public interface Typed {
    KotlinType getType();
}
