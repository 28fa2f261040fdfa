/*
 * Five value kinds: three plain types plus StringAndInteger and All as combined choices.
 */
package app.data.catalog;

public enum ValueType {
    String,
    Boolean,
    Integer,
    StringAndInteger,
    All;



    ValueType() {
    }
}
