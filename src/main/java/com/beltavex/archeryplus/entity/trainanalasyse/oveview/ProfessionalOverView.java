/*
 * An empty class with no fields or methods, so an instance carries only its type.
 */
package com.beltavex.archeryplus.entity.trainanalasyse.oveview;

public class ProfessionalOverView {
}
