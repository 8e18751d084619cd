package ru.bratanor.respect.data.repositories

/**
 * Base address for the v3 auth API, private to this file.
 */
private const val BASE_URL_AUTH_V3 = "https://api.fleet-backend.example/v3"
