package app.news.usecase

/** Liking a news entry is the use case the live list builds as LiveTeamMapper. */
typealias LikeNewsUseCase = mapper.LiveTeamMapper

/** Unliking a news entry is the use case the live list builds as LiveGameMapper. */
typealias UnlikeNewsUseCase = mapper.LiveGameMapper
