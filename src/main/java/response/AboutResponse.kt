package response

typealias AboutResponse = app.loyalty.AboutResponse
