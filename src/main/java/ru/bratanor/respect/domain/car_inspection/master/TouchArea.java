/*
 * Implementations supply a text through getTouchText, their only required member.
 */
package ru.bratanor.respect.domain.car_inspection.master;

public interface TouchArea {
    String getTouchText();
}
