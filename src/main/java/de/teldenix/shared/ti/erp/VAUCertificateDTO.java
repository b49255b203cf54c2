/*
 * Immutable pair of a date and a Base64-encoded certificate string.
 */
package de.teldenix.shared.ti.erp;

import java.util.Date;

import javax.annotation.Nonnull;

public record VAUCertificateDTO(@Nonnull Date date, @Nonnull String base64Cert) {
}
