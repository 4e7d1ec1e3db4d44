package app.lambdas

