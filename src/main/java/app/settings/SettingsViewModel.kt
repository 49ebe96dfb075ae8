package app.settings

import app.content.ItemSourceUseCase
import app.error.ApiExceptionMapper
import app.error.ConnectionFactory
import viewmodel.BaseViewModel

/**
 * Holds the item page use case and the mark use case of the settings feed with the error mapper.
 */
class SettingsViewModel(
    val pageUseCase: ItemSourceUseCase,
    val markUseCase: ConnectionFactory,
    val exceptionMapper: ApiExceptionMapper
) : BaseViewModel()
