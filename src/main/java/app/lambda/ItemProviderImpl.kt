package app.lambda

