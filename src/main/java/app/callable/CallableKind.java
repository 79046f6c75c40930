/*
 * Lists four callable kinds: function, property, and a property's getter or setter.
 */
package app.callable;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
