package app.ui2

import app.cinema.Banner

/** The offers or events a list section stands for. */
typealias SectionItems = List<Banner>
