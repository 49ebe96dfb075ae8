package com.ixvadex.abc.features.evdetro

import app.loyalty.LoginResponse
import app.loyalty.ProfileSnapshot

/** The member's profile of the last login. */
fun LoginResponse.getProfileSnapshot(): ProfileSnapshot? = profile

/** The profile reports the member's car as set up: its payment card is added (IsEvdetroFree), so none is asked for. */
fun ProfileSnapshot.hasCar(): Boolean = evdetroFree
