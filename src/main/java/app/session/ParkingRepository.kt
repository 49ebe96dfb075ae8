package app.session

import app.data.ItemRepository

/** The EV parking (vehicles) repository as the Dagger component provides it. */
interface ParkingRepository : ItemRepository
