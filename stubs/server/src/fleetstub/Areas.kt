package fleetstub

/** The API's areas: each registers its calls on the server and seeds its state from seed/<name>.json. */
object Areas {
    val all: List<(FleetStubServer) -> Unit> = listOf(::registerWork, ::registerInspections, ::registerMoney, ::registerComms, ::registerFuel, ::registerPartner, ::registerAuth)
    val seeds: List<String> = listOf("drivers", "work", "inspections", "money", "comms", "fuel", "partner", "auth")
}
