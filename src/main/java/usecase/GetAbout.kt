package usecase

/** The About call (LoyaltyApi.getAbout). */
typealias GetAbout = usecases.AboutUseCase
