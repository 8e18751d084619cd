package ru.bratanor.respect.data.repositories

/**
 * The leads service has its own host, separate from the general v2 API.
 */
private const val BASE_URL_IP_LEADS = "https://api-ip-leads.fleet-backend.example/api/v1"
private const val BASE_URL_V2 = "https://api.fleet-backend.example/v2"
