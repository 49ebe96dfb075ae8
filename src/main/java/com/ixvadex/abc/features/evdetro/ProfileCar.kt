package com.ixvadex.abc.features.evdetro

import app.loyalty.LoginResponse
import app.loyalty.ProfileSnapshot

/** The member's profile of the last login. */
fun LoginResponse.getProfileSnapshot(): ProfileSnapshot? = profile

/** A member whose EV parking is free has a car that needs no payment card. */
fun ProfileSnapshot.hasCar(): Boolean = evdetroFree
