package ru.bratanor.respect.domain.ui.individual_entrepreneur

/** One sent IP application as the screen shows it: bank key, status key and the time it was sent. */
data class ApplicationUi(
    val bank: String,
    val status: String,
    val sentAt: String
)
