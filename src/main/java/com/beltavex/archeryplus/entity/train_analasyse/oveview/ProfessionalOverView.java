/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.beltavex.archeryplus.entity.train_analasyse.oveview;

public class ProfessionalOverView {
}
