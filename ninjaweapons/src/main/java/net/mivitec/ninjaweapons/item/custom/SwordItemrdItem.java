/*
 * Declares an empty class with no superclass, fields or methods.
 */
package net.mivitec.ninjaweapons.item.custom;

public class SwordItemrdItem {
}
